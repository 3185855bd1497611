/*
 * Immutable login record for one server, made of a display name, server, user and password. It is
 * compared and hashed over all four values, and getName exposes the name for NamedItem.
 */
package unnamed;

public final class XtreamCredentials implements NamedItem
{
	public final String name;
	public final String server;
	public final String user;
	public final String pass;

	public XtreamCredentials( final String name,
							  final String server,
							  final String user,
							  final String pass)
	{
		this.name = name;
		this.server = server;
		this.user = user;
		this.pass = pass;
	}

	@Override
	public boolean equals(final Object e)
	{
		if (this != e)
		{
			if ((e instanceof XtreamCredentials))
			{
				XtreamCredentials xtreamCredentials = (XtreamCredentials)e;
				// name is compared with its own equals, so it must be non-null; server, user and
				// pass go through Equality.areEqual.
				if ((name.equals(xtreamCredentials.name)) && (Equality.areEqual(server, xtreamCredentials.server)) && (Equality.areEqual(user, xtreamCredentials.user)) && (Equality.areEqual(pass, xtreamCredentials.pass))) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int hashCode()
	{
		// Chains name, server and user through StringSupport.hashString with multiplier 31, then
		// adds pass's hash last with no further multiply.
		int e = StringSupport.hashString(StringSupport.hashString(name.hashCode() * 31, 31, server), 31, user);
		return pass.hashCode() + e;
	}

	@Override
	public String toString()
	{
		return Concat.builder("Xtream(name=", name, ", server=", server, ", user=").append(user)
				.append(", pass=").append(pass).append(")").toString();
	}
}
