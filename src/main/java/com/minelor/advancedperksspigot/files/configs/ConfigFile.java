package com.minelor.advancedperksspigot.files.configs;

import com.minelor.advancedperksspigot.files.JsonModel;

import java.util.HashMap;

/**
 * Serialized form of the config: the plug-in's messages by key.
 */
public class ConfigFile extends JsonModel {

    /**
     * Message text by key, such as no_perk; the field name is the JSON key "messages".
     */
    private HashMap<String, String> messages;

    public ConfigFile(final HashMap<String, String> messages) {
        this.messages = messages;
    }

    public HashMap<String, String> getMessages() {
        return this.messages;
    }
}
