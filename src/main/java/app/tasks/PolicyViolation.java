/*
 * Unchecked exception that carries only a message, for reporting strict-mode policy violations.
 */
package app.tasks;

/**
 * A fragment strict-mode policy violation (androidx.fragment 1.4's strictmode.Violation; the
 * served androidx.fragment 1.3.6 has none).
 */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
