/*
 * Reply to an order query: the error code and description, plus a list of orders that starts empty
 * and is filled through getOrders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryResult extends RequestError {

	private List<OrderData> orders = new ArrayList<OrderData>();

	public List<OrderData> getOrders() {
		return orders;
	}

}
