package n0;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. RtspDescribeResponse: status and session description. */
public final class e_2 {
    public final int a;
    public final Object b;

    public e_2(int status, Object sessionDescription) {
        this.a = status;
        this.b = sessionDescription;
    }
}
