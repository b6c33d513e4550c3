package g3;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/* Stand-in for Firebase's CrossProcessLock (not served here): a() locks a file in the app's files folder, or gives null; b() releases it. */
public final class b_2 {
    private final FileChannel channel;
    private final FileLock lock;

    private b_2(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    public static b_2 a(Context context) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            return new b_2(channel, channel.lock());
        } catch (IOException | Error e) {
            return null;
        }
    }

    public void b() {
        try {
            lock.release();
            channel.close();
        } catch (IOException e) {
            // The lock is gone with the channel.
        }
    }
}
