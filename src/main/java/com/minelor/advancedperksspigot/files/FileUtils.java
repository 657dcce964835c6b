package com.minelor.advancedperksspigot.files;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Creates the folder together with any missing parents.
     */
    public static void createPath(final Path path) {
        try {
            // No error when the folder already exists; an IOException leaves as an
            // UncheckedIOException, so callers need no throws clause.
            Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The JSON file of that name inside the folder, e.g. "perks" gives perks.json.
     */
    public static Path getPathByName(final Path folder, final String name) {
        return folder.resolve(name + ".json");
    }
}
