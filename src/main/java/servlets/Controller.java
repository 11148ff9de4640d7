/*
 * Drives a three-step pizza ordering flow plus an order-history lookup, choosing the branch from
 * the action request parameter. The size step builds a new Order and stores it in the session
 * under theOrder. The delivery step adds name and address to that same Order, and the confirm step
 * saves it through OrderDao. Those last two need the session Order and otherwise forward to a
 * session error page. The history step searches saved orders by address, and any other action
 * returns to the order form.
 */
package servlets;

import dao.OrderDao;
import dao.OrderDaoImpl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import order.Order;

/**
 * Servlet implementation class Controller
 */
public class Controller extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET and POST share one handler, so links and form posts take the same path.
		doPost(request, response);
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String action = request.getParameter("action");
		// a missing action is treated as a bad action
		if(action == null)
			action = "";
		if(action.equals("size")){
			Order theOrder = new Order();
			
			String size = request.getParameter("size");
			theOrder.setSize(size);
			String mushrooms = request.getParameter("mushrooms");
			// An unchecked checkbox sends no parameter, so only presence matters; any value, even
			// an empty one, marks the topping as chosen.
			if(mushrooms!=null)
				theOrder.setMushrooms(true);
			String beef = request.getParameter("beef");
			if(beef!=null)
				theOrder.setBeef(true);
			String sausage = request.getParameter("sausage");
			if(sausage != null)
				theOrder.setSausage(true);
			String comments = request.getParameter("comments");
			theOrder.setComments(comments);
			HttpSession session = request.getSession();
			// Replaces any Order already in the session, so submitting this step again starts the
			// order over.
			session.setAttribute("theOrder", theOrder);
			getServletContext().getRequestDispatcher("/Delivery.jsp").forward(request, response);
		}else if(action.equals("delivery")){
			String url ="/ConfirmOrder.jsp";
			HttpSession session = request.getSession();
			Order theOrder = (Order) session.getAttribute("theOrder");
			
			// No session Order means this session never passed the size step.
			if(theOrder == null){
				url = "/SessionError.jsp";
			}else{
				String name = request.getParameter("name");
				String address = request.getParameter("address");
				theOrder.setAddress(address);
				theOrder.setName(name);
			}
			getServletContext().getRequestDispatcher(url).forward(request, response);
		}else if(action.equals("confirm")){
			String url = "/Confirmation.jsp";
			HttpSession session = request.getSession();
			Order theOrder = (Order) session.getAttribute("theOrder");
			if(theOrder == null){
				url = "/SessionError.jsp";
			}else{
				// The database sits under WEB-INF/db of the deployed app, so the DAO name becomes
				// that real path plus /pizza, giving a URL like jdbc:hsqldb:<realPath>/pizza.
				String realPath = getServletContext().getRealPath("/WEB-INF/db");
				OrderDao dao = new OrderDaoImpl();
				dao.setDbName(realPath + "/pizza");
				try {
					dao.insertOrder(theOrder);
				} catch (SQLException e) {
					System.out.println("Database exception: " + e);
					// The session Order is kept whether or not the insert succeeds.
					url ="/UnknownProblem.jsp";
				}
			}
			getServletContext().getRequestDispatcher(url).forward(request, response);
		}else if(action.equals("history")){
			String url = "/OrderHistoryResults.jsp";
			
			// History needs no session Order; a missing address parameter is passed on as null.
			String address = request.getParameter("address");
			String realPath = getServletContext().getRealPath("/WEB-INF/db");
			OrderDao dao = new OrderDaoImpl();
			dao.setDbName(realPath + "/pizza");
			try {
				List<Order> orders = dao.findByAddress(address);
				request.setAttribute("orders", orders);
			} catch (SQLException e) {
				System.out.println("Database exception: " + e);
				url ="/UnknownProblem.jsp";
			}
			
			getServletContext().getRequestDispatcher(url).forward(request, response);
		}else{
			System.out.println("Error: bad action");
			// This also catches a missing action, since null was turned into an empty string
			// above.
			getServletContext().getRequestDispatcher("/OrderForm.html").forward(request, response);
		}
	}

}
