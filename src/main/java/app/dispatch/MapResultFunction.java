/*
 * Adapts a Kotlin one-argument function to both the RxJava and the architecture-components
 * Function interfaces through a single apply.
 */
package app.dispatch;

public final class MapResultFunction implements io.reactivex.functions.Function, androidx.arch.core.util.Function {

    public final kotlin.jvm.functions.Function1 mapper;

    public MapResultFunction(kotlin.jvm.functions.Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        // Each call wraps the mapper's result in a new Optional.
        return new Optional<>(mapper.invoke(obj));
    }
}
