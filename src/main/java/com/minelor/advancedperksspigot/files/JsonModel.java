/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.minelor.advancedperksspigot.files;

public abstract class JsonModel {
}
