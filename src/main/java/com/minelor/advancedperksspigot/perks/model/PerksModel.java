/*
 * Holds one perk definition: a numeric id, a name, the permission node that grants it, an
 * activated flag, the name of a display material and a description, each read and written through
 * plain getters and setters.
 */
package com.minelor.advancedperksspigot.perks.model;

public class PerksModel {
    private Integer id;
    private String name;
    private String permission;
    /**
     * Boxed Boolean, so it can be null when unset, and any code that unboxes it would then throw a
     * NullPointerException.
     */
    private Boolean activated;
    private String displayMaterial;
    private String description;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public Boolean getActivated() {
        return activated;
    }

    public String getDisplayMaterial() {
        return displayMaterial;
    }

    public String getDescription() {
        return description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public void setDisplayMaterial(String displayMaterial) {
        this.displayMaterial = displayMaterial;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PerksModel(Integer id, String name, String permission,
                      Boolean activated, String displayMaterial,
                      String description) {
        this.id = id;
        this.name = name;
        this.permission = permission;
        this.activated = activated;
        this.displayMaterial = displayMaterial;
        this.description = description;
    }

    /**
     * Leaves every field null until the setters fill them in.
     */
    public PerksModel() {
    }
}
