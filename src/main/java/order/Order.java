/*
 * Holds one pizza order as a plain serializable bean: customer name, address and phone, a size
 * string, one flag for each topping, free-text comments and an integer id. Fields are filled
 * through setters one step at a time, so any field can still be null, false or zero until its step
 * has run. The id is what tells stored orders apart.
 */
package order;

import java.io.Serializable;

/**
 * A pizza order, kept in the session while it is built and stored by dao.OrderDao
 */
public class Order implements Serializable{
	/**
	 * The version stays fixed, so an Order serialized with a session can be read back while the
	 * field layout still matches.
	 */
	private static final long serialVersionUID = 1L;

	private int orderId;
	private String address;
	private String name;
	private String size;
	private boolean mushrooms;
	private boolean beef;
	private boolean sausage;
	private String comments;
	private String phone;

	public int getOrderId(){
		return orderId;
	}
	public void setOrderId(int orderId){
		this.orderId = orderId;
	}
	public String getAddress(){
		return address;
	}
	public void setAddress(String address){
		this.address = address;
	}
	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name = name;
	}
	public String getSize(){
		return size;
	}
	public void setSize(String size){
		this.size = size;
	}
	public boolean isMushrooms(){
		return mushrooms;
	}
	public void setMushrooms(boolean mushrooms){
		this.mushrooms = mushrooms;
	}
	public boolean isBeef(){
		return beef;
	}
	public void setBeef(boolean beef){
		this.beef = beef;
	}
	public boolean isSausage(){
		return sausage;
	}
	public void setSausage(boolean sausage){
		this.sausage = sausage;
	}
	public String getComments(){
		return comments;
	}
	public void setComments(String comments){
		this.comments = comments;
	}
	public String getPhone(){
		return phone;
	}
	public void setPhone(String phone){
		this.phone = phone;
	}
}
