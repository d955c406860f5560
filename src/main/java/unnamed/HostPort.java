/*
 * Mutable host and port pair with value equality, hashing and a host[:port] string form.
 */
package unnamed;

public final class HostPort {

    public int port;
    public String host;

    public final boolean equals(Object obj) {
        if (obj instanceof HostPort) {
            HostPort other = (HostPort) obj;
            return TimeUtil.equal(other.host, this.host) && other.port == this.port;
        }
        return false;
    }

    public final int hashCode() {
        // Calling this with a null host throws NullPointerException.
        return this.host.hashCode() * 31 + this.port;
    }

    public final String toString() {
        int port = this.port;
        String host = this.host;
        // Port 443 is left out: host a with port 8080 prints a:8080, but with port 443 it prints
        // just a.
        return port == 443 ? host : host + ":" + port;
    }
}
