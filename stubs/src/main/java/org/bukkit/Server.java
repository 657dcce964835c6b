// Stand-in for a Minecraft server and the Bukkit API (no registry here serves them): only what the plug-in and SmartInvs call.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.StandInPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: it loads a plug-in from its plugin.yml, hands events to the listeners, runs the
 * commands and the tasks, and, run as a program, plays players' actions typed at its console.
 */
public class Server {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Map.Entry<EventPriority, Consumer<Event>>> handlers = new ArrayList<>();
    private final List<Runnable> repeatingTasks = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();

    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender() {
        @Override
        public void sendMessage(final String message) {
            System.out.println(message);
        }

        @Override
        public void sendMessage(final String... messages) {
            Arrays.stream(messages).forEach(this::sendMessage);
        }
    };

    /**
     * Each handler takes the events of its parameter's type, in priority order; a handler that
     * throws is reported and the others still run.
     */
    private final PluginManager pluginManager = new PluginManager() {
        @Override
        public void registerEvents(final Listener listener, final Plugin plugin) {
            for (final Method method : listener.getClass().getDeclaredMethods()) {
                final EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler == null || method.getParameterCount() != 1)
                    continue;
                method.setAccessible(true);
                // The annotation's ignoreCancelled flag and the plugin argument are not used, so a
                // handler also gets events an earlier handler cancelled, whereas Bukkit skips a
                // handler marked ignoreCancelled for a cancelled event.
                handlers.add(new AbstractMap.SimpleEntry<>(handler.priority(), event -> {
                    if (!method.getParameterTypes()[0].isInstance(event))
                        return;
                    try {
                        method.invoke(listener, event);
                    } catch (final IllegalAccessException | InvocationTargetException e) {
                        System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener);
                        e.getCause().printStackTrace(System.out);
                    }
                }));
            }
            handlers.sort(Map.Entry.comparingByKey());
        }

        @Override
        public void callEvent(final Event event) {
            handlers.forEach(handler -> handler.getValue().accept(event));
        }
    };

    private final BukkitScheduler scheduler = new BukkitScheduler() {
        @Override
        public BukkitTask runTask(final Plugin plugin, final Runnable task) {
            // Runs the task at once on the calling thread, unlike Bukkit, which runs it on the
            // next server tick.
            task.run();
            return new BukkitTask() { };
        }

        @Override
        public BukkitTask runTaskTimer(final Plugin plugin, final Runnable task, final long delay, final long period) {
            // Delay and period are ignored: the task runs once on every tick() call from the
            // first, whereas Bukkit waits delay ticks and then repeats every period ticks.
            repeatingTasks.add(task);
            return new BukkitTask() { };
        }
    };

    public Server() {
        // Each new Server replaces the static one, unlike Bukkit, whose setServer refuses a second
        // server.
        Bukkit.setServer(this);
    }

    public ConsoleCommandSender getConsoleSender() {
        return this.consoleSender;
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return this.scheduler;
    }

    /**
     * Reads plugin.yml through the loader, creates its main class with the data folder
     * pluginsFolder/name and the commands it declares, and enables it.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(final ClassLoader loader, final File pluginsFolder) throws Exception {
        final Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        final JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        final Object commands = description.get("commands");
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")),
                commands == null ? Collections.emptySet() : ((Map<String, Object>) commands).keySet());
        // Enables the plug-in without calling onLoad first, which Bukkit does before enabling.
        plugin.onEnable();
        this.plugins.add(plugin);
        return plugin;
    }

    /**
     * Runs the command of that label from the plug-in that declares it.
     */
    public boolean dispatch(final CommandSender sender, final String label, final String[] args) {
        for (final JavaPlugin plugin : this.plugins) {
            final PluginCommand command = plugin.getCommand(label);
            if (command != null)
                return command.execute(sender, label, args);
        }
        sender.sendMessage("Unknown command: " + label);
        return false;
    }

    /**
     * One tick: each repeating task runs once.
     */
    public void tick() {
        new ArrayList<>(this.repeatingTasks).forEach(Runnable::run);
    }

    /**
     * Loads and enables each jar in ./plugins, plays the console's lines until "stop" or the end
     * of input, a tick after each, then disables the plug-ins.
     */
    public static void main(final String[] args) throws Exception {
        final Server server = new Server();
        final File folder = new File("plugins");
        final File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (final File jar : jars == null ? new File[0] : jars)
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), folder);
        final BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
            if (line.trim().isEmpty())
                continue;
            try {
                server.play(line.trim().split("\\s+"));
            } catch (final RuntimeException | ReflectiveOperationException e) {
                System.out.println("Cannot read \"" + line + "\": " + e);
            }
            server.tick();
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }

    private void play(final String[] words) throws ReflectiveOperationException {
        switch (words[0]) {
            case "join":
                final StandInPlayer joining = new StandInPlayer(words[1], Arrays.copyOfRange(words, 2, words.length));
                this.players.put(words[1], joining);
                this.fire(new PlayerJoinEvent(joining));
                break;
            case "cmd":
                this.dispatch("console".equals(words[1]) ? this.consoleSender : this.player(words[1]), words[2],
                        Arrays.copyOfRange(words, 3, words.length));
                break;
            case "click":
                final StandInPlayer clicking = this.player(words[1]);
                this.fire(new InventoryClickEvent(clicking, clicking.getOpenInventory().getTopInventory(),
                        Integer.parseInt(words[2]), InventoryAction.PICKUP_ALL));
                break;
            case "damage":
                this.fire(new EntityDamageEvent(this.player(words[1]), EntityDamageEvent.DamageCause.valueOf(words[2])));
                break;
            case "break":
                this.fire(new BlockBreakEvent(new Block(Material.valueOf(words[2])), this.player(words[1])));
                break;
            case "exp":
                final StandInPlayer gaining = this.player(words[1]);
                final PlayerExpChangeEvent expChange = new PlayerExpChangeEvent(gaining, Integer.parseInt(words[2]));
                this.fire(expChange);
                gaining.setExp(gaining.getExp() + expChange.getAmount());
                break;
            case "die":
                final StandInPlayer dying = this.player(words[1]);
                final PlayerDeathEvent death = new PlayerDeathEvent(dying, dying.getExp());
                this.fire(death);
                if (!death.getKeepLevel())
                    dying.setExp(0);
                break;
            case "hunger":
                this.fire(new FoodLevelChangeEvent(this.player(words[1])));
                break;
            case "quit":
                this.fire(new PlayerQuitEvent(this.player(words[1])));
                this.players.remove(words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + words[0]);
        }
    }

    private StandInPlayer player(final String name) {
        final StandInPlayer player = this.players.get(name);
        if (player == null)
            throw new IllegalArgumentException("no player named " + name);
        return player;
    }

    /**
     * Calls the event, then prints the fields that the handlers may have changed.
     */
    private void fire(final Event event) throws IllegalAccessException {
        this.pluginManager.callEvent(event);
        final StringBuilder line = new StringBuilder(event.getClass().getSimpleName());
        for (Class<?> type = event.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (final Field field : type.getDeclaredFields()) {
                if (field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    line.append(' ').append(field.getName()).append('=').append(field.get(event));
                }
            }
        }
        System.out.println(line);
    }
}
