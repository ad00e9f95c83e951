/*
 * Pairs a model class with the factory function that builds it from creation data.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;

public class ModelInitializer {
    public final Class modelClass;
    public final Function1<CreationData, Object> factory;

    public ModelInitializer(Class modelClass, Function1<CreationData, Object> factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
