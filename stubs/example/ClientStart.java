// Stand-in for Fabric Loader and NeoForge starting the client: run with "fabric" or "neoforge".
package example;

import com.azure.azurecortex.platform.AzureCortexNeoForgeClientMod;
import java.io.InputStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.core.registries.ClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ClientStart {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("fabric")) {
            fabric();
        } else {
            IEventBus bus = BusBuilder.builder().build();
            neoForge(bus, AzureCortexNeoForgeClientMod.class);
            bus.post(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE.key()));
            printRenderers();
            bus.post(new RegisterEvent(ClientRegistries.ENTITY_RENDERER));
        }
        printRenderers();
    }

    public static void fabric() throws Exception {
        // Only the first plain string in the "client" array is run here, while Fabric Loader runs
        // every listed client entrypoint, including entries written as objects.
        Matcher client = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(resource("fabric.mod.json"));
        client.find();
        ((ClientModInitializer) Class.forName(client.group(1)).getConstructor().newInstance()).onInitializeClient();
    }

    public static void neoForge(IEventBus bus, Class<?> subscriber) throws Exception {
        EventBusSubscriber info = subscriber.getAnnotation(EventBusSubscriber.class);
        if (resource("META-INF/neoforge.mods.toml").contains("modId=\"" + info.modid() + "\"")
                && Arrays.asList(info.value()).contains(Dist.CLIENT)) {
            bus.register(subscriber);
        }
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = ClientStart.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes());
        }
    }

    private static void printRenderers() {
        System.out.println("Renderers: " + BuiltInClientRegistries.ENTITY_RENDERER.keySet().size());
        for (var id : BuiltInClientRegistries.ENTITY_RENDERER.keySet()) {
            EntityRendererProvider<?> provider = BuiltInClientRegistries.ENTITY_RENDERER.get(id);
            System.out.println(id + " -> " + provider.create(new EntityRendererProvider.Context()).getClass().getSimpleName());
        }
    }
}
