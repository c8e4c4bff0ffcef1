/*
 * Immutable value object holding a seed, priority, weight, offset and limit; in the code shown,
 * instances come only from Builder.build(), which passes the builder to the private constructor.
 * The constructor copies each field through the builder's static getters. Equality and hashing
 * cover all five fields.
 */
package config;

public class Config
{
	private final long seed;
	private final int priority;
	private final float weight;
	private final long offset;
	private final long limit;

	/**
	 * Compares every field. Weight goes through Float.compare, so NaN equals NaN while 0.0f and
	 * -0.0f count as different.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final Config config = (Config) o;

		if (seed != config.seed) return false;
		if (priority != config.priority) return false;
		if (Float.compare(config.weight, weight) != 0) return false;
		if (offset != config.offset) return false;
		return limit == config.limit;
	}

	@Override
	public int hashCode()
	{
		// Each long is folded by XORing its high half into its low half, and fields are mixed with
		// multiplier 31; e.g. seed 1 and priority 2 give 1*31+2 = 33 before weight is added.
		final long result = seed ^ (seed >>> 32);
		int priorityInt = ((int) result) * 31 + priority;
		// Since -0.0f != +0.0f is false, both zero weights hash to 0, and floatToIntBits maps
		// every NaN to one value.
		priorityInt = 31 * priorityInt + (weight != +0.0f ? Float.floatToIntBits(weight) : 0);
		priorityInt = priorityInt * 31 + (int) (offset ^ (offset >>> 32));
		priorityInt = 31 * priorityInt + (int) (limit ^ (limit >>> 32));
		return priorityInt;
	}

	private Config(final Builder builder)
	{
		super();
		this.seed = Builder.getSeed(builder);
		this.priority = Builder.getPriority(builder);
		this.weight = Builder.getWeight(builder);
		this.offset = Builder.getOffset(builder);
		this.limit = Builder.getLimit(builder);
	}

	/**
	 * The seed is fixed at construction, priority and limit are set by chainable setters, and
	 * every other field keeps its zero default.
	 */
	public static final class Builder
	{
		private final long seed;
		private int priority;
		private float weight;
		private long offset;
		private long limit;

		public Builder(final long seed)
		{
			this.seed = seed;
			this.priority = 0;
			this.weight = 0.00f;
			this.offset = 0L;
			this.limit = 0L;
		}

		static long getOffset(final Builder builder)
		{
			return builder.offset;
		}

		static int getPriority(final Builder builder)
		{
			return builder.priority;
		}

		static float getWeight(final Builder builder)
		{
			return builder.weight;
		}

		static long getLimit(final Builder builder)
		{
			return builder.limit;
		}

		static long getSeed(final Builder builder)
		{
			return builder.seed;
		}

		public Builder setPriority(final int priority)
		{
			this.priority = priority;
			return this;
		}

		public Config build()
		{
			return new Config(this);
		}

		public Builder setLimit(final long limit)
		{
			this.limit = limit;
			return this;
		}
	}
}
