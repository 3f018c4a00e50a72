package oracle.iam.platform.kernel;

import java.io.Serializable;

/**
 * A neutral representation of a system identity.
 */
public final class Id implements Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -8512572328257624472L;

	/**
	 * name of the entity
	 */
	private String name;
	/**
	 * id of the entity
	 */
	private Long id;

	/**
	 * Constructs a new id
	 * @param id numeric id of the entity; values that are not positive are stored as null
	 * @param name name of the entity
	 */
	public Id(final Long id, final String name) {
		// Zero, negative and null ids all become null, so for example Id(0L, "User") and Id(null,
		// "User") are the same name-only id.
		this.id = (null != id && 0 < id.longValue()) ? id : null;
		this.name = name;
	}

	/*-----------------------------------------------------------------------------------------*/
	// Object
	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Only the name is hashed, because a name-only id equals any id holding the same name.
		return (null == this.name) ? 0 : this.name.hashCode();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof Id)) {
			return false;
		}
		Id pid = (Id) obj;
		// When either side has neither id nor name, only another all-null Id is equal; the name
		// check uses reference comparison here.
		if (null == pid.id && null == pid.name
		 || null == this.id && null == this.name) {
			return pid.id == this.id && pid.name == this.name;
		}
		// A name-only id on either side compares by name alone, ignoring the other side's id.
		if (null == pid.id && null != pid.name) {
			return pid.name.equals(this.name);
		}
		if (null == this.id && null != this.name) {
			return this.name.equals(pid.name);
		}
		// With ids on both sides, names must match too whenever both have one; otherwise the ids
		// alone decide.
		if (null != pid.name && null != this.name) {
			return pid.id.longValue() == this.id.longValue()
				&& this.name.equals(pid.name);
		}
		return this.id.longValue() == pid.id.longValue();
	}

	/**
	 * Gets the (native) id.
	 * @return null when the id represents a neutral type, defined by name, rather
	 * than an actual entity
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * Gets the primitive value of the (native) id.
	 * @return 0 when the id represents a neutral type, defined by name, rather
	 * than an actual entity
	 */
	public long getPrimitiveId() {
		// Maps the null id to 0, which the constructor never stores, so 0 reliably means a
		// name-only id.
		return (null == this.id) ? 0 : this.id.longValue();
	}

	/**
	 * Gets the name.
	 * @return the name used to identify the entity
	 */
	public String getName() {
		return this.name;
	}

	/*-----------------------------------------------------------------------------------------*/
	/**
	 * @return the string representation of this id.
	 */
	@Override
	public String toString() {
		return new StringBuilder("Id ")
				.append(this.id)
				.append(" name ")
				.append(this.name)
				.toString();
	}
}
