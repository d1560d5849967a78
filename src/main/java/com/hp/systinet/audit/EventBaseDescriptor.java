package com.hp.systinet.audit;

/**
 * Descriptor used for creation of events.
 *
 */
public class EventBaseDescriptor {
	/**
	 * Used for event identification
	 */
	final long baseId;
	/**
	 * Used for log category
	 */
	final String categoryPrefix;

	/**
	 * Standard constructor
	 * @param baseId Base Id used for event identification.
	 *               All events that used this EventBaseDescriptor will have
	 *               identifiers incrementing this base Id.
	 * @param categoryPrefix Prefix for category name used for event descrimination in log.
	 *                       e.g
	 *                       <code>com.hp.systinet.security.authentication</code>
	 */
	public EventBaseDescriptor(long baseId, String categoryPrefix) {
		this.baseId = baseId;
		this.categoryPrefix = categoryPrefix;
	}

	public long getBaseId() {
		// Event ids are this base plus the ordinal of the category suffix enum, so enum order
		// determines the ids.
		return baseId;
	}

	public String getCategoryPrefix() {
		// Prefix may end with a dot or not; EventFactory adds the separator only when it is
		// missing.
		return categoryPrefix;
	}

}
