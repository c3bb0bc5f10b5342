package modelsupport;

import modelinit.CreationArgs;

/** Creates a scoped model of a class from creation arguments (the role of a view-model factory). */
public interface ModelFactory {
    ScopedModel create(Class modelClass, CreationArgs extras);
}
