// Stand-in for Forge FML (the loader): finds the mods on the class path, constructs them and fires the loading events in the game's order.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.loading.ClientModLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLoader {
    // One loaded mod: its id, @Mod instance, mod event bus and the classes found beside its mods.toml.
    public record ModInfo(String modId, Object instance, IEventBus bus, List<Class<?>> classes) {}

    private static final List<String> REGISTRY_ORDER = List.of("block", "item", "block_entity_type", "entity_type", "creative_mode_tab");
    private static StandInLoader loaded;
    private final Path gameDir;
    private final PrintStream out;
    private final Map<String, ModInfo> mods = new LinkedHashMap<>();
    private final EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
    private boolean client;

    private StandInLoader(Path gameDir, PrintStream out) {
        this.gameDir = gameDir;
        this.out = out;
    }

    public static void main(String[] args) {
        boolean client = false, validate = false;
        Path data = null, gameDir = Path.of("run");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--data" -> data = Path.of(args[++i]);
                case "--validate" -> validate = true;
                case "--gameDir" -> gameDir = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        StandInLoader loader = load(client, gameDir);
        if (data != null) loader.runData(data, validate);
    }

    // Loads once per JVM; a later client load on a loaded server adds the client setup.
    public static synchronized StandInLoader load(boolean client, Path gameDir) {
        if (loaded == null) {
            StandInLoader l = new StandInLoader(gameDir, System.out);
            l.start();
            loaded = l;
        }
        // Forge fixes the dist once, when the game launches; this stub can add the client start to
        // an already loaded server.
        if (client && !loaded.client) loaded.startClient();
        return loaded;
    }

    public static StandInLoader get() { return loaded; }

    public Map<String, ModInfo> getMods() { return mods; }

    public ModInfo getMod(String modId) { return mods.get(modId); }

    public Path configFile(String fileName) { return gameDir.resolve("config").resolve(fileName); }

    private void start() {
        ClassLoader cl = loader();
        Map<String, Path> roots = new LinkedHashMap<>();
        Map<String, List<String>> after = new HashMap<>();
        try {
            for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
                Config toml;
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    toml = new TomlParser().parse(r);
                }
                Path root = url.getProtocol().equals("jar") ? Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())
                        : Path.of(url.toURI()).getParent().getParent();
                for (Config m : toml.<List<Config>>get("mods")) {
                    String id = m.get("modId");
                    roots.put(id, root);
                    List<Config> deps = toml.getOrElse(List.of("dependencies", id), List.of());
                    for (Config d : deps) if ("AFTER".equals(d.get("ordering"))) after.computeIfAbsent(id, k -> new ArrayList<>()).add(d.get("modId"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read the mods.toml files", e);
        }
        List<String> order = new ArrayList<>();
        // Only AFTER orderings shape this order; Forge's loader also honours BEFORE, which this
        // stub never reads.
        for (String id : roots.keySet()) order(id, roots.keySet(), after, order);
        Map<Path, List<Class<?>>> scanned = new HashMap<>();
        for (String id : order) {
            List<Class<?>> classes = scanned.computeIfAbsent(roots.get(id), r -> scan(r, cl));
            for (Class<?> c : classes)
                if (c.isAnnotationPresent(Mod.class) && !roots.getOrDefault(c.getAnnotation(Mod.class).value(), Path.of("")).equals(roots.get(id)))
                    throw new IllegalStateException("@Mod " + c.getName() + " has id " + c.getAnnotation(Mod.class).value() + ", which its mods.toml does not list");
            construct(id, classes);
        }
        out.println("Mods: " + String.join(", ", order));

        List<IForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistries.all());
        registries.sort(Comparator.comparingInt(r -> {
            int i = REGISTRY_ORDER.indexOf(r.getRegistryKey().m_135782_().m_135815_());
            return i < 0 ? REGISTRY_ORDER.size() : i;
        }));
        for (IForgeRegistry<?> reg : registries) postAll(new RegisterEvent(reg));
        for (IForgeRegistry<?> reg : ForgeRegistries.all()) {
            List<String> ids = reg.getKeys().stream().filter(k -> mods.containsKey(k.m_135827_())).map(ResourceLocation::toString).toList();
            if (!ids.isEmpty()) out.println("Registry " + reg.getRegistryKey().m_135782_() + " (" + ids.size() + "): " + String.join(", ", ids));
        }

        postAll(attributes);
        attributes.getAttributes().forEach((type, supplier) -> {
            DefaultAttributes.put(type, supplier);
            out.println("Attributes of " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": " + supplier.values().entrySet().stream()
                    .map(e -> Optional.ofNullable((Object) ForgeRegistries.ATTRIBUTES.getKey(e.getKey())).orElse(e.getKey()) + "=" + e.getValue())
                    .collect(Collectors.joining(", ")));
        });

        // All config types are read here from the one config folder; Forge reads SERVER configs
        // per world, when a server starts.
        reloadConfigs();
        // Each mod's bus gets the event in turn on this thread; Forge dispatches common setup to
        // the mods in parallel.
        postAll(new FMLCommonSetupEvent());
    }

    // Reads each registered config file again (writing defaults where missing); tests call it after editing a file.
    public void reloadConfigs() {
        for (ModConfig c : ModLoadingContext.get().getConfigs()) {
            Path file = configFile(c.getFileName());
            out.println("Config " + (c.getSpec().load(file) ? "written" : "read") + ": " + file + " (" + c.getModId() + ", " + c.getType() + ")");
        }
    }

    private void startClient() {
        client = true;
        for (ModInfo m : mods.values()) subscribe(m, true);
        postAll(new FMLClientSetupEvent());
        for (ModInfo m : mods.values()) ClientModLoader.begin(m.bus(), m.classes(), out);
    }

    public Map<String, List<Path>> runData(Path outDir) { return runData(outDir, false); }

    // Data run: every mod adds its providers, then they run; prints the files written per folder. validate: model parents must exist.
    public Map<String, List<Path>> runData(Path outDir, boolean validate) {
        DataGenerator generator = new DataGenerator(outDir);
        postAll(new GatherDataEvent(generator, new ExistingFileHelper(validate), true, true));
        Map<String, List<Path>> written = generator.run();
        written.forEach((name, files) -> {
            out.println("Data provider " + name + ": " + files.size() + " files");
            files.stream().collect(Collectors.groupingBy(p -> outDir.relativize(p.getParent()).toString(), TreeMap::new, Collectors.counting()))
                    .forEach((dir, n) -> out.println("  " + dir + ": " + n));
        });
        return written;
    }

    private void order(String id, Set<String> known, Map<String, List<String>> after, List<String> order) {
        if (order.contains(id)) return;
        for (String dep : after.getOrDefault(id, List.of())) if (known.contains(dep)) order(dep, known, after, order);
        order.add(id);
    }

    private void construct(String modId, List<Class<?>> classes) {
        Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class for mod id " + modId + " named in mods.toml"));
        IEventBus bus = new EventBus();
        FMLJavaModLoadingContext.get().setModEventBus(bus);
        ModLoadingContext.get().setActiveModId(modId);
        Object instance;
        try {
            instance = main.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            FMLJavaModLoadingContext.get().setModEventBus(null);
            ModLoadingContext.get().setActiveModId(null);
        }
        ModInfo info = new ModInfo(modId, instance, bus, classes);
        mods.put(modId, info);
        subscribe(info, false);
    }

    // Registers the mod's @Mod.EventBusSubscriber classes: those for the server side (common), or the client-only ones.
    private void subscribe(ModInfo m, boolean clientOnly) {
        for (Class<?> c : m.classes()) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(m.modId()))) continue;
            // A subscriber listing DEDICATED_SERVER is registered at construction, and one without
            // it only when a client load follows; Forge registers a subscriber once, when its dist
            // list holds the running dist.
            boolean server = Arrays.asList(s.value()).contains(Dist.DEDICATED_SERVER);
            if (clientOnly == server) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? m.bus() : MinecraftForge.EVENT_BUS).register(c);
        }
    }

    private void postAll(Event event) {
        for (ModInfo m : mods.values()) m.bus().post(event);
    }

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : StandInLoader.class.getClassLoader();
    }

    private static List<Class<?>> scan(Path root, ClassLoader cl) {
        List<String> names = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> s = Files.walk(root)) {
                    s.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString()));
                }
            } else {
                try (java.util.jar.JarFile jar = new java.util.jar.JarFile(root.toFile())) {
                    jar.stream().map(java.util.jar.JarEntry::getName).filter(n -> n.endsWith(".class")).forEach(names::add);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't scan " + root, e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            String name = n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.');
            if (name.endsWith("module-info") || name.endsWith("package-info")) continue;
            try {
                // Every class beside a mods.toml is loaded, without initializing, and any that
                // fail to load are skipped; Forge finds its annotations by reading the class files
                // without loading them.
                classes.add(Class.forName(name, false, cl));
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return classes;
    }
}
