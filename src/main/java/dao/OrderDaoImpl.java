/*
 * Stores and reads pizza orders in an HSQLDB database over plain JDBC. setDbName must be called
 * first, because every operation builds its connection from that name through connect. Each call
 * opens a fresh connection and closes it in a finally block, so no connection is kept between
 * calls. insertOrder writes one row from an Order's fields, and findByAddress turns each matching
 * row back into an Order.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import order.Order;

public class OrderDaoImpl implements OrderDao{

	/**
	 * Path part of the JDBC URL; until setDbName is called it is null, and string concatenation
	 * would turn the URL into jdbc:hsqldb:null.
	 */
	private String dbName;
	
	/* (non-Javadoc)
	 * @see dao.OrderDao#setDbName(java.lang.String)
	 */
	public void setDbName(String dbName){
		this.dbName = dbName;
	}
	
	/* (non-Javadoc)
	 * @see dao.OrderDao#insertOrder(order.Order)
	 */
	public void insertOrder(Order theOrder) throws SQLException{
		Connection con = null;
		
		try{
			con = connect();
			// The first column is given NULL and the eight placeholders fill the rest in table
			// order, so the setter order below must match the pizzaorder column order.
			PreparedStatement stm = con.prepareStatement( "INSERT INTO pizzaorder VALUES(NULL,?,?,?,?,?,?,?,?)");
			stm.setString(1, theOrder.getAddress());
			stm.setString(2, theOrder.getName());
			stm.setString(3, theOrder.getSize());
			stm.setBoolean(4, theOrder.isMushrooms());
			stm.setBoolean(5, theOrder.isBeef());
			stm.setBoolean(6, theOrder.isSausage());
			stm.setString(7, theOrder.getComments());
			stm.setString(8, theOrder.getPhone());
			int rows = stm.executeUpdate();
			// A single-row insert should report 1; any other count only prints a warning and does
			// not throw.
			if(rows != 1){
				System.out.println("Warning: rows inserted should be 1, was: " + rows);
			}else{
				System.out.println("Order inserted successfully");
			}
			
		}catch(ClassNotFoundException e){
			// A driver-loading failure from connect is wrapped as SQLException, so callers handle
			// a single exception type.
			throw new SQLException("Error: couldn't find DB driver", e);
		}finally{
			// A close failure is only printed, so it never replaces an exception already thrown
			// from the try block.
			try {
				if(con!=null)
					con.close();
			} catch (SQLException e) {
				System.out.println("Error closing connection: " + e);
			}
		}
		
	}
	/* (non-Javadoc)
	 * @see dao.OrderDao#findByAddress(java.lang.String)
	 */
	public List<Order> findByAddress(String address) throws SQLException{
		// Rows must equal the address exactly; when nothing matches, the method returns this empty
		// list rather than null.
		List<Order> retVal = new ArrayList<Order>();
		
		Connection con = null;
		try{
			con = connect();
			
			String sql = "SELECT * FROM pizzaorder WHERE address=?";
			PreparedStatement stm = con.prepareStatement(sql);
			stm.setString(1, address);
			ResultSet rs = stm.executeQuery();
			while(rs.next()){
				Order o = new Order();
				o.setOrderId(rs.getInt("orderId"));
				o.setAddress(rs.getString("address"));
				o.setComments(rs.getString("comments"));
				o.setName(rs.getString("name"));
				o.setPhone(rs.getString("phone"));
				o.setSize(rs.getString("size"));
				o.setBeef(rs.getBoolean("beef"));
				o.setMushrooms(rs.getBoolean("mushrooms"));
				o.setSausage(rs.getBoolean("sausage"));
				System.out.println("added order to list");
				retVal.add(o);
			}
		}catch(ClassNotFoundException e){
			throw new SQLException("Error: couldn't find DB driver", e);
		}finally{
			try {
				if(con!=null)
					con.close();
			} catch (SQLException e) {
				System.out.println("Error closing connection: " + e);
			}
		}
		return retVal;
	}
	
	private Connection connect() throws SQLException, ClassNotFoundException{
		// Loads the HSQLDB driver class so DriverManager can find it; if the driver is not on the
		// classpath this throws ClassNotFoundException.
		Class.forName( "org.hsqldb.jdbcDriver" );
		System.out.println("Connecting: " + dbName);
		String dbUrl = "jdbc:hsqldb:" + dbName;
		
		Connection con = DriverManager.getConnection( dbUrl,
                "sa", "" );
		return con;
	}
}
