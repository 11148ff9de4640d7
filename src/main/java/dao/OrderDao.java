/*
 * Storage contract for orders: pick a database name, insert one order, find orders by address.
 */
package dao;

import java.sql.SQLException;
import java.util.List;

import order.Order;

public interface OrderDao {

	void setDbName(String dbName);

	public void insertOrder(Order theOrder) throws SQLException;

	public List<Order> findByAddress(String address) throws SQLException;
}
