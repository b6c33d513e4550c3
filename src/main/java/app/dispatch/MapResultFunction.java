package app.dispatch;

public final class MapResultFunction implements ed.d_2, h1.b_2.d_2 {

    public final le.l_2 mapper;

    public MapResultFunction(le.l_2 mapper) {
        this.mapper = mapper;
    }

    /**
     * Wraps whatever the mapper returns in a new Optional on every call.
     */
    @Override
    public final Object apply(Object obj) {
        le.l_2 mapper = this.mapper;
        return new Optional<>(mapper.invoke(obj));
    }
}
