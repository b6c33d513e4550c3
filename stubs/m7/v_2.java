package m7;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. SeekMap: i() = getDurationUs(), e() = isSeekable(); b_2 = SeekMap.Unseekable. */
public abstract class v_2 {
    public abstract long i();

    public abstract boolean e();

    public static class b_2 extends v_2 {
        public final long durationUs;

        public b_2(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long i() {
            return durationUs;
        }

        @Override
        public boolean e() {
            return false;
        }
    }
}
