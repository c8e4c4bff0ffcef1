package lime.taxi.key.lib.ngui

/**
 * Posted on the EventBusHolder bus when the user has named an address to keep as a favourite (the
 * name is the address provider's comment).
 */
class EventAddFavoriteAddress
