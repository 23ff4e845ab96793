/*
 * Contract for a ticket rating screen: report a finished rating or show an error.
 */
package unnamed;

public interface TicketRatingView extends MvpView {
    void onRated();

    void showError(String message);
}
