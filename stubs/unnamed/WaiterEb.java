// Stands in for kotlinx.coroutines.Waiter (a suspended channel sender/receiver)
package unnamed;

public interface WaiterEb {
}
