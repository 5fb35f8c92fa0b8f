package `in`.synevan.dealerconnect

/**
 * A dealer's home screen after login: the same screen as the distributor's HomeActivity.
 */
class DealerHomeActivity : HomeActivity()
