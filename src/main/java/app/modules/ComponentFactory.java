/*
 * Builds one of four initializer objects from an options argument, with the variant fixed by the
 * int given at construction. create casts its argument to the options type for that variant and
 * takes the application Context and the ServiceLocator from the ComponentRegistry singleton. It
 * then passes them to the chosen initializer's constructor. Type 0 also brings up the transport
 * host before building a ModuleInitializer. Types 1 and 2 first wrap the argument in a
 * ClientConfig or an AdvertiserLoadAction, and any other value builds a VisionInitializer.
 */
package app.modules;

import android.content.Context;

import app.core.ComponentRegistry;
import app.core.ServiceLocator;
import app.factory.ServiceBase;
import app.recognition.ClientConfig;
import app.recognition.ClientInitializer;
import app.recognition.ClientOptions;
import app.registry.Registration;
import app.support.ActionWrapper;
import app.support.AdvertiserLoadAction;
import app.support.SupportInitializer;
import app.transport.Encoding;
import app.transport.destination.Destination;
import app.transport.runtime.TransportHost;
import app.vision.VisionConfig;
import app.vision.VisionInitializer;
import app.vision.VisionOptions;

import java.util.ArrayList;

public final class ComponentFactory extends ServiceBase {
    /**
     * Chosen once at construction and read on every create call; 0, 1 and 2 each select a case of
     * the switch, and any other value selects the vision branch after it.
     */
    public final int type;

    public ComponentFactory(int i) {
        super(4);
        this.type = i;
    }

    @Override
    public final Object create(Object obj) {
        // The argument must match the branch: ModuleConfig, ClientOptions, ActionWrapper, or
        // VisionOptions for the fallthrough branch. A mismatch fails the cast with
        // ClassCastException.
        switch (this.type) {
            case 0:
                ModuleConfig moduleConfig = (ModuleConfig) obj;
                Object optionalModules = ModuleInitializer.OPTIONAL_MODULES;
                ComponentRegistry registry = ComponentRegistry.getInstance();
                Context context = ComponentRegistry.getInstance().getContext();
                ArrayList list = new ArrayList<>();
                Registration registration = new Registration(0);
                Destination destination = Destination.INSTANCE;
                // The transport host is initialized with the registry context before a factory for
                // the singleton Destination is requested from it, so initialize must come first.
                TransportHost.initialize(context);
                TransportHost.getInstance().newFactory(destination);
                Destination.ENCODINGS.contains(new Encoding("json"));
                list.add(registration);
                return new ModuleInitializer(registry.getContext(), (ServiceLocator) registry.get(ServiceLocator.class));

            case 1:
                ClientOptions clientOptions = (ClientOptions) obj;
                Object clientModules = ClientInitializer.MODULE_NAMES;
                ComponentRegistry clientRegistry = ComponentRegistry.getInstance();
                ClientConfig clientConfig = new ClientConfig(ComponentRegistry.getInstance().getContext(), clientOptions);
                return new ClientInitializer(clientRegistry.getContext(), (ServiceLocator) clientRegistry.get(ServiceLocator.class), clientConfig, clientOptions.name);

            case 2:
                ActionWrapper actionWrapper = (ActionWrapper) obj;
                Object supportModules = SupportInitializer.MODULE_NAMES;
                ComponentRegistry supportRegistry = ComponentRegistry.getInstance();
                AdvertiserLoadAction advertiserLoadAction = new AdvertiserLoadAction(ComponentRegistry.getInstance().getContext(), actionWrapper);

                return new SupportInitializer(supportRegistry.getContext(), (ServiceLocator) supportRegistry.get(ServiceLocator.class), advertiserLoadAction);
        }
        // Reached for every type outside 0 to 2, because each case returns. The options' name goes
        // to the initializer beside the VisionConfig built from the same options.
        VisionOptions visionOptions = (VisionOptions) obj;
        Object visionModules = VisionInitializer.MODULE_NAMES;
        ComponentRegistry visionRegistry = ComponentRegistry.getInstance();
        VisionConfig visionConfig = new VisionConfig(ComponentRegistry.getInstance().getContext(), visionOptions, 0);
        return new VisionInitializer(visionRegistry.getContext(), (ServiceLocator) visionRegistry.get(ServiceLocator.class), visionConfig, visionOptions.name);
    }
}
