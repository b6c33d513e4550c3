// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads; the SDK is
// not served here. One ad event of a loader.
package ads;

public class AdEvent {
    public final String type;
    public final String event;
    public final Integer errorCode;
    public final String errorMessage;
    public final String adUnitId;
    public final int loaderHash;
    public final long time = System.currentTimeMillis();

    public AdEvent(String type, String event, Integer errorCode, String errorMessage, String adUnitId, int loaderHash) {
        this.type = type;
        this.event = event;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.adUnitId = adUnitId;
        this.loaderHash = loaderHash;
    }

    @Override
    public String toString() {
        return "AdEvent{" + type + ", " + event + ", " + errorCode + ", " + errorMessage + ", " + adUnitId + "}";
    }
}
