package c7;

/* Stand-in for a datatransport (transport-runtime) internal: SQLiteEventStore, whose Function and Metadata types are not public in the library; library code copied into the repo (app/callback/TaggedCallback) refers to them under obfuscated names. Only the members that code touches. b = its clock (a() = current time in ms). */
public class p_2 {
    public final Clock b;

    public p_2(Clock clock) {
        this.b = clock;
    }

    public interface Clock {
        long a();
    }

    /** A step run on the database: apply(input). */
    public interface a_2 {
        Object apply(Object input);
    }

    /** One dropped-event metadata row: key and value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
