package com.minelor.advancedperksspigot.files;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Binds one JSON file to a model type; the model is read once and kept, and every set writes the
 * whole file again.
 */
public abstract class JsonManager<T extends JsonModel> {

    private final Path file;
    private final Gson gson;
    private final Class<T> type;
    /**
     * Null until the first get(); after that the cached copy, so later edits to the file on disk
     * are not seen.
     */
    private T model;

    public JsonManager(final Path file, final Gson gson, final Class<T> type) {
        this.file = file;
        this.gson = gson;
        this.type = type;
        // Read at once, so a file that is missing is written with the defaults when the plug-in starts.
        this.get();
    }

    /**
     * The model used when no file exists yet.
     */
    protected abstract T getDefaults();

    /**
     * Reads the file on first use; when there is none yet, the defaults are written and kept.
     */
    public T get() {
        if (this.model != null)
            return this.model;
        // A missing file writes the defaults, so the folder must already exist or the write
        // throws.
        if (!Files.exists(this.file)) {
            this.set(this.getDefaults());
            return this.model;
        }
        try (Reader reader = Files.newBufferedReader(this.file, StandardCharsets.UTF_8)) {
            // Gson gives null for an empty file, and the next get() then reads the file again.
            this.model = this.gson.fromJson(reader, this.type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this.model;
    }

    public void set(final T model) {
        // Cached before writing, so a failed write still leaves the new model in memory.
        this.model = model;
        try (Writer writer = Files.newBufferedWriter(this.file, StandardCharsets.UTF_8)) {
            this.gson.toJson(model, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
