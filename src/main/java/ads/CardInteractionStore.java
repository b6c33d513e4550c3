/*
 * Keeps a score per card id in a process-wide singleton and stores the map as a serialized object
 * in a file named "map" in the app's private "data" directory. Creating the instance loads the
 * file and then divides every score by 1.3. reportInteraction adds 2.0 the first time a card is
 * reported in a session, and reportTimeOnScreen adds a reward between -0.2 and 0.8 for ordinary
 * values. The map is written back only by saveScores, which resetSession also calls after clearing
 * the session's list of interacted cards.
 */
package ads;

import app.tasks.ViewHelpers;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class CardInteractionStore {
    private static CardInteractionStore instance = null;
    /**
     * Guards only the creation of the singleton in getInstance.
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * Card id to score; loadScores replaces this map entirely with the one read from disk.
     */
    private Map<Integer, Double> scores = new HashMap();
    /**
     * Card ids already rewarded since the last resetSession, so repeated taps on a card count once
     * per session.
     */
    private ArrayList<Integer> sessionInteractions = new ArrayList<>();
    private Context context;

    private CardInteractionStore(Context context) {
        new ArrayList<>();
        this.context = context;
        // Stored scores lose weight each time they are loaded
        loadScores();
        decayScores();
    }

    /**
     * A missing or unreadable file only prints a stack trace, so the store starts from an empty
     * map.
     */
    private void loadScores() {
        File file = new File(this.context.getDir("data", Context.MODE_PRIVATE), "map");
        try (FileInputStream fileInputStream = new FileInputStream(file);
             ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
            this.scores = (Map) objectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The context from the first call is kept for all file access; contexts passed on later calls
     * are ignored.
     */
    public static CardInteractionStore getInstance(Context context) {
        lock.lock();
        if (instance == null) {
            instance = new CardInteractionStore(context);
        }
        lock.unlock();
        return instance;
    }

    /**
     * Overwrites the file with the whole current map; a write failure is printed and otherwise
     * ignored.
     */
    public void saveScores() {
        File file = new File(this.context.getDir("data", Context.MODE_PRIVATE), "map");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            objectOutputStream.writeObject(this.scores);
            objectOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resetSession() {
        this.sessionInteractions.clear();
        saveScores();
    }

    /**
     * For example, a card at 1.5 goes to 3.5 and an unknown card starts at 2.0; a second report
     * for it in the same session changes nothing.
     */
    public void reportInteraction(int cardId) {
        if (this.sessionInteractions.contains(Integer.valueOf(cardId))) {
            Logger.debug("CardsAI", "reportInteraction: Already intercated in current session.");
            return;
        }
        this.sessionInteractions.add(Integer.valueOf(cardId));
        Logger.debug("CardsAI", "reportInteraction: Interaction recorded " + cardId);
        if (!this.scores.containsKey(Integer.valueOf(cardId))) {
            this.scores.put(Integer.valueOf(cardId), Double.valueOf(2.0d));
            return;
        }
        this.scores.put(Integer.valueOf(cardId), Double.valueOf(this.scores.get(Integer.valueOf(cardId)).doubleValue() + 2.0d));
    }

    public void reportTimeOnScreen(int cardId, long timeOnScreen) {
        // Time on screen, capped at 5000, maps to a reward between -0.2 and 0.8
        double capped = Math.min(5000L, timeOnScreen);
        // Worked values: 0 gives -0.2, 2500 gives 0.5 × 1.0 - 0.2 = 0.3, and 5000 or more gives
        // 0.8. A negative time is not clamped, so -5000 gives -1.2.
        double fraction = capped / 5000.0d;
        double offset = Math.abs(-0.2d);
        double reward = ((offset + 0.8d) * fraction) + -0.2d;
        Logger.debug("CardsAI", "reportTimeOnScreen: " + cardId + " get a reward of " + reward);
        double current = 0.0d;
        if (this.scores.containsKey(Integer.valueOf(cardId))) {
            current = this.scores.get(Integer.valueOf(cardId)).doubleValue();
        } else {
            // A card without a score starts from 0 and is also recorded through
            // ViewHelpers.storeKeyValue.
            ViewHelpers.storeKeyValue("report card shown ", cardId, "CardsAI");
        }
        this.scores.put(Integer.valueOf(cardId), Double.valueOf(current + reward));
    }

    /**
     * Divides each score in place, so 2.6 becomes 2.0. The constructor calls this right after
     * loading, and each new process therefore shrinks the stored scores once.
     */
    public void decayScores() {
        for (Map.Entry<Integer, Double> entry : this.scores.entrySet()) {
            entry.setValue(Double.valueOf(entry.getValue().doubleValue() / 1.3d));
        }
    }
}
