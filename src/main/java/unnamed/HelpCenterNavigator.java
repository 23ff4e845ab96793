package unnamed;

/**
 * Opens the help center screens: ticket list, ticket rating, help detail, ticket detail and feedback.
 */
public interface HelpCenterNavigator {
    void openTicketList();

    void openTicketRating(int ticketId, int ratingStatus, String ratingContent);

    void openHelpDetail(long id);

    void openTicketDetail(String ticketId, String status);

    void openFeedback();


}
