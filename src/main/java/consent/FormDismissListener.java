package consent;

/**
 * Told when the shown consent form has been dismissed.
 */
public interface FormDismissListener {
    void showForm();
}
