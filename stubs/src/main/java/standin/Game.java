// The stand-in game: loads the mod as Forge does, runs game ticks and takes console commands (shared/STANDIN.md).
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads one mod and drives it from console lines in place of a running client and server; unlike
 * Forge, every setup event fires once, straight after the mod is constructed, in one fixed order.
 */
public class Game {
    private static final String USAGE = String.join("\n",
            "Commands:",
            "  give <item> [off] | give empty [off]   put lanvinia:<item> (or nothing) in the main (or off) hand",
            "  use                                    right-click with the main-hand item",
            "  sneak on|off                           hold or let go of sneak",
            "  look <yaw> <pitch> | tp <x> <y> <z>    turn / move the player",
            "  tp <x> <y> <z> <dimension>             move the player into overworld or the_nether",
            "  spawn <type> <x> <y> <z>               add an entity (pig, zombie, lanvinia:helper_golem ...)",
            "  interact <id>                          right-click entity <id> with the main hand",
            "  hurt <id|me> <damage type> <amount> [<attacker id|me>]",
            "  target <id>                            mob <id> takes the player as target",
            "  key J|K                                press a key for one tick, then run the tick that handles it",
            "  tick [n]                               run n game ticks",
            "  /<command>                             run a chat command, e.g. /talisclear",
            "  tooltip | tab | reload | status | quit");

    private static String modId;
    private static String report;
    private static final List<KeyMapping> KEYS = new ArrayList<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    private final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server, dimension("overworld"));
    public final ServerPlayer player;
    // What the game printed when it started: what the mod registered.
    public final String started;
    private final StringBuilder out = new StringBuilder();

    public Game() {
        load();
        level.log = this::print;
        new ServerLevel(server, dimension("the_nether")).log = this::print;
        player = new ServerPlayer(level, "Player");
        level.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true), player);
        started = report;
    }

    public static void main(String[] args) throws IOException {
        Game game = new Game();
        System.out.print(game.started);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (!line.isBlank()) System.out.print(game.run(line));
        }
    }

    // ── Loading the mod, as Forge does ──────────────────────────────────────────

    private static synchronized void load() {
        if (report != null) return;
        try {
            ClassLoader loader = Game.class.getClassLoader();
            URL toml = loader.getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Only the first modId in mods.toml is read, so only one mod loads; Forge loads every
            // mod the file lists.
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
            modId = id.group(1);
            Language.load(modId);

            List<Class<?>> classes = new ArrayList<>();
            // Every class in the mod's folder or jar is loaded by name, without running its static
            // initialisers, to read its annotations; Forge finds them by scanning class files
            // instead.
            for (String name : classNames(toml)) classes.add(Class.forName(name, false, loader));
            Class<?> modClass = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            modClass.getConstructor().newInstance();
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !subscriber.modid().equals(modId)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }

            // One RegisterEvent stands for all registries, where Forge posts one per registry.
            modBus.post(new RegisterEvent());
            modBus.post(new EntityAttributeCreationEvent());
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(renderers);
            renderers.providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
            RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
            modBus.post(keys);
            KEYS.addAll(keys.mappings);
            // Commands register once here, at load; in the game RegisterCommandsEvent is posted
            // when a server starts and again on each data reload.
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
            report = report(modClass);
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    // The classes in the folder or jar that holds mods.toml.
    private static List<String> classNames(URL toml) throws IOException, java.net.URISyntaxException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            Enumeration<java.util.jar.JarEntry> entries = ((JarURLConnection) toml.openConnection()).getJarFile().entries();
            while (entries.hasMoreElements()) names.add(entries.nextElement().getName());
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(f -> names.add(root.relativize(f).toString().replace('\\', '/')));
            }
        }
        return names.stream().filter(n -> n.endsWith(".class") && !n.contains("-info"))
                .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
    }

    private static String report(Class<?> modClass) {
        StringBuilder text = new StringBuilder("Loaded mod " + modId + " (" + modClass.getName() + ")\n");
        List<String> items = new ArrayList<>();
        ForgeRegistries.ITEMS.entries().forEach((id, item) -> {
            if (id.namespace().equals(modId)) items.add(id.path() + " \"" + new ItemStack(item).m_41786_().getString() + "\"");
        });
        text.append("Items (").append(items.size()).append("): ").append(String.join(", ", items)).append('\n');
        List<String> types = new ArrayList<>();
        ForgeRegistries.ENTITY_TYPES.entries().forEach((id, type) -> {
            if (id.namespace().equals(modId)) types.add(id.path() + " \"" + Language.get("entity." + modId + "." + id.path()) + "\"");
        });
        text.append("Entity types (").append(types.size()).append("): ").append(String.join(", ", types)).append('\n');
        for (KeyMapping key : KEYS) {
            text.append("Key ").append((char) key.key).append(": \"").append(Language.get(key.name))
                    .append("\" in \"").append(Language.get(key.category)).append("\"\n");
        }
        COMMANDS.names().forEach(name -> text.append("Command: /").append(name).append('\n'));
        return text.toString();
    }

    // ── Game ticks, in the host's order ─────────────────────────────────────────

    public void tick() {
        while (!player.m_284548_().tasks.isEmpty()) player.m_284548_().tasks.poll().run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        for (Entity entity : level.entities()) {
            if (entity != player && !entity.isRemoved()) entity.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Every key is let go at the end of each tick, so a press lasts one tick; in Minecraft a
        // mapping stays down for as long as its key is held.
        KEYS.forEach(key -> key.m_7249_(false));
    }

    // ── The console ─────────────────────────────────────────────────────────────

    private void print(String line) {
        out.append(line.replaceAll("§.", "")).append('\n');
    }

    // Runs one console line and gives back what it printed.
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            if (a[0].startsWith("/")) {
                command(line.trim().substring(1));
            } else {
                switch (a[0]) {
                    case "give" -> give(a[1], a.length > 2 && a[2].equals("off") ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND);
                    case "use" -> use();
                    case "sneak" -> player.setShiftKeyDown(onOff(a[1]));
                    case "look" -> player.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                    case "tp" -> tp(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), a.length > 4 ? a[4] : null);
                    case "spawn" -> spawn(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    case "interact" -> interact(entity(a[1]));
                    case "hurt" -> hurt(living(a[1]), a[2], Float.parseFloat(a[3]), a.length > 4 ? living(a[4]) : null);
                    case "target" -> target(a[1]);
                    case "key" -> key(a[1]);
                    case "tick" -> {
                        int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                        for (int i = 0; i < n; i++) tick();
                    }
                    case "tooltip" -> tooltip();
                    case "tab" -> tab();
                    case "reload" -> reload();
                    case "status" -> status();
                    default -> print(USAGE);
                }
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            print(USAGE);
        } catch (IllegalArgumentException e) {
            print(e.getMessage());
        }
        String text = out.toString();
        out.setLength(0);
        return text;
    }

    private static boolean onOff(String word) {
        if (!word.equals("on") && !word.equals("off")) throw new IllegalArgumentException("Say on or off");
        return word.equals("on");
    }

    private void give(String name, EquipmentSlot slot) {
        ItemStack stack = ItemStack.EMPTY;
        if (!name.equals("empty")) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modId, name));
            if (item == null) throw new IllegalArgumentException("Unknown item: " + name);
            stack = new ItemStack(item);
        }
        player.m_8061_(slot, stack);
        print((slot == EquipmentSlot.MAINHAND ? "Main hand: " : "Off hand: ") + (stack.m_41619_() ? "empty" : stack.m_41786_().getString()));
    }

    // Nothing in spectator or while the item cools down; else RightClickItem, then the item's use.
    private void use() {
        ItemStack stack = player.m_21205_();
        if (player.m_5833_() || player.m_36335_().m_41519_(stack.m_41720_())) {
            print("Nothing happens");
        } else if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND))) {
            stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        }
    }

    private static ResourceKey<Level> dimension(String name) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(name));
    }

    // Moves the player, into another dimension where one is named.
    private void tp(double x, double y, double z, String dimension) {
        ServerLevel to = dimension == null ? player.m_284548_() : server.m_129880_(dimension(dimension));
        if (to == null) throw new IllegalArgumentException("Unknown dimension: " + dimension);
        player.m_8999_(to, x, y, z, player.m_146908_(), player.m_146909_());
    }

    private void spawn(String name, double x, double y, double z) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(name));
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity == null) throw new IllegalArgumentException("Unknown entity type: " + name);
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(entity);
        print("Spawned " + type + " as " + entity.m_19879_());
    }

    private Entity entity(String id) {
        if (id.equals("me")) return player;
        int number = Integer.parseInt(id);
        return level.entities().stream().filter(e -> e.m_19879_() == number).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No entity " + id));
    }

    private LivingEntity living(String id) {
        if (entity(id) instanceof LivingEntity living) return living;
        throw new IllegalArgumentException("Entity " + id + " is not living");
    }

    private void interact(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target))) return;
        print("Nothing happens");
    }

    private void hurt(LivingEntity target, String type, float amount, LivingEntity attacker) {
        boolean hurt = target.m_6469_(new DamageSource(DamageTypes.key(type), attacker), amount);
        print(describe(target) + (hurt ? " was hurt" : " took no damage") + ": health " + target.m_21223_());
    }

    private void target(String id) {
        if (!(entity(id) instanceof Mob mob)) throw new IllegalArgumentException("Entity " + id + " is not a mob");
        mob.m_6710_(player);
        print(describe(mob) + " targets " + (mob.m_5448_() == null ? "nothing" : describe(mob.m_5448_())));
    }

    private void key(String letter) {
        KeyMapping key = KEYS.stream().filter(k -> String.valueOf((char) k.key).equalsIgnoreCase(letter)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No key " + letter));
        key.m_7249_(true);
        tick();
        tick();
    }

    private void command(String text) {
        try {
            COMMANDS.execute(text, new CommandSourceStack(player, 4));
        } catch (CommandSyntaxException e) {
            print(e.getMessage());
        }
    }

    private void tooltip() {
        ItemStack stack = player.m_21205_();
        List<Component> lines = new ArrayList<>();
        lines.add(stack.m_41786_());
        stack.m_41720_().m_7373_(stack, level, lines, TooltipFlag.NORMAL);
        lines.forEach(line -> print(line.getString()));
    }

    private void tab() {
        ForgeRegistries.byKey(Registries.f_279569_).entries().forEach((id, tab) -> {
            if (!id.namespace().equals(modId)) return;
            List<String> items = new ArrayList<>();
            tab.displayItems.accept(new CreativeModeTab.ItemDisplayParameters(), item -> items.add(new ItemStack(item).m_41786_().getString()));
            print("Tab " + id + ": " + tab.title.getString());
            print("Icon: " + tab.icon.get().m_41786_().getString());
            print("Items: " + String.join(", ", items));
        });
    }

    // Saves each entity but the player and builds it anew from what was saved, as a rejoin does.
    private void reload() {
        for (Entity entity : level.entities()) {
            if (entity == player) continue;
            CompoundTag tag = entity.save();
            entity.m_146870_();
            Entity loaded = Entity.loadEntity(tag, level);
            level.m_7967_(loaded);
            print("Reloaded " + entity.m_19879_() + " as " + describe(loaded));
        }
    }

    private static String describe(Entity entity) {
        return entity.m_19879_() + " " + entity.m_6095_() + " \"" + entity.m_7755_().getString() + "\"";
    }

    private void status() {
        print(String.format("Player %s at %s in %s motion %s health %.1f mode %s mayfly %s flying %s step %.2f knockback resistance %.1f",
                player.m_20148_(), player.m_20182_(), player.m_284548_().m_46472_().m_135782_(), player.m_20184_(), player.m_21223_(), player.f_8941_.m_9290_(),
                player.m_150110_().f_35936_, player.m_150110_().f_35935_, player.getMaxUpStep(),
                player.m_21051_(Attributes.f_22278_).getValue()));
        print("  hands: " + player.m_21205_() + " / " + player.m_21206_() + (player.m_6144_() ? ", sneaking" : ""));
        print("  effects: " + player.effects.values());
        print("  cooldowns: " + player.m_36335_().ticksLeft);
        print("  persistent data: " + player.getPersistentData());
        for (Entity entity : level.entities()) {
            if (entity == player) continue;
            StringBuilder line = new StringBuilder(describe(entity)).append(" at ").append(entity.m_20182_());
            if (entity.m_6060_()) line.append(" burning");
            if (entity instanceof LivingEntity living) {
                line.append(String.format(" health %.1f", living.m_21223_()));
                if (!living.m_21205_().m_41619_() || !living.m_21206_().m_41619_()) {
                    line.append(" hands ").append(living.m_21205_()).append(" / ").append(living.m_21206_());
                }
            }
            if (entity instanceof Mob mob && mob.m_5448_() != null) line.append(" target ").append(mob.m_5448_().m_19879_());
            @SuppressWarnings("unchecked")
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.get(entity.m_6095_());
            if (renderer != null) {
                PoseStack pose = new PoseStack();
                renderer.m_7392_(entity, entity.m_146908_(), 1.0F, pose, null, 0xF000F0);
                line.append(" renderer ").append(renderer.getClass().getSimpleName()).append(" texture ")
                        .append(renderer.m_5478_(entity)).append(" scale ").append(pose.scaleX);
            }
            print(line.toString());
            if (entity instanceof LivingEntity living) {
                CompoundTag data = new CompoundTag();
                living.m_7380_(data);
                print("  data: " + data);
            }
        }
        level.blocks.forEach((pos, state) -> print("Block " + pos.x() + " " + pos.y() + " " + pos.z() + ": " + state.block.name));
    }
}
