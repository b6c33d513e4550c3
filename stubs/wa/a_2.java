package wa;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. the analytics-connector proxy: b = the current registrar, c = the handlers added before the connector arrived. */
public class a_2 {
    public za.b_2 b = new za.c_2();
    public final List<za.a_2> c = new ArrayList<>();
}
