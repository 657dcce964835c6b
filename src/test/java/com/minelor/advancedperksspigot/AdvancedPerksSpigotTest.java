/*
 * Checks what enabling the plug-in leaves behind and what a second enable reads back. The first
 * enable, done before each test, writes config.json, perks.json and player_perks.json to the data
 * folder and binds /perks to PerksCommand. Loading again over the same folder must take the user's
 * edits from those files instead of the defaults.
 */
package com.minelor.advancedperksspigot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minelor.advancedperksspigot.command.PerksCommand;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class AdvancedPerksSpigotTest extends PluginTest {

    private JsonObject read(final String name) throws Exception {
        // Reads the whole data file as UTF-8 and parses it; Gson's getAsJsonObject throws if the
        // top-level value is not an object.
        return JsonParser.parseString(new String(Files.readAllBytes(this.dataFile(name).toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    @Test
    public void enablingWritesTheFilesAndRegistersPerks() throws Exception {
        assertEquals("%PREFIX% You do not own this perk.",
                this.read("config.json").getAsJsonObject("messages").get("no_perk").getAsString());
        final JsonArray perks = this.read("perks.json").getAsJsonArray("perksModels");
        // There are 13 perks, stored in array order by id, so index and id agree, 0 to 12.
        assertEquals(13, perks.size());
        for (int id = 0; id < 13; id++)
            assertEquals(id, perks.get(id).getAsJsonObject().get("id").getAsInt());
        // No player has joined yet, so the map of owned perks is empty but still written.
        assertEquals(0, this.read("player_perks.json").getAsJsonObject("playerPerks").size());
        assertTrue(this.plugin.getCommand("perks").getExecutor() instanceof PerksCommand);
    }

    @Test
    public void enablingAgainKeepsTheUsersEdits() throws Exception {
        // Both files are rewritten with one perk description line and the no_perk message changed,
        // so the reload can be checked against each.
        for (final String name : new String[] {"perks.json", "config.json"}) {
            final File file = this.dataFile(name);
            final String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Files.write(file.toPath(), text.replace("third line", "edited line")
                    .replace("You do not own this perk.", "Not yours.").getBytes(StandardCharsets.UTF_8));
        }

        // A new server over the same temporary folder, so the files written and edited above are
        // already there when it enables.
        final AdvancedPerksSpigot again = this.load();

        assertEquals("%PREFIX% Not yours.", again.getConfigMessage("no_perk"));
        // The expected text shows perk 5's three description lines joined by colons, the third one
        // edited.
        assertEquals("§7First line:§7Second line:§7edited line", again.getPerksController().getPerk(5).getDescription());
        assertEquals(13, again.getPerksController().getPerks().size());
        // The file still lists 13 perks after the second enable, so none were added twice or
        // dropped.
        assertEquals(13, this.read("perks.json").getAsJsonArray("perksModels").size());
    }
}
