/*
 * Runs the Controller servlet against mocked container objects, with a fresh copy of the pizza
 * database script in a temporary folder for each test. Session and request attributes go into one
 * shared map, so a test can read what the controller stored. The dispatcher mock records the path
 * it forwards to. The post helper builds a request from name/value pairs, and the tests run the
 * actions size, delivery, confirm and history in order, checking the page each one forwards to.
 */
package servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.stubbing.Answer;

import order.Order;

public class ControllerTest {
	@Rule
	public TemporaryFolder dbFolder = new TemporaryFolder();

	private ServletContext context = mock(ServletContext.class);
	private HttpSession session = mock(HttpSession.class);
	// the session's and the requests' attributes
	private Map<String, Object> attributes = new HashMap<String, Object>();
	/**
	 * The map's previous value is returned but ignored, because setAttribute is void.
	 */
	private Answer<Object> store = call -> attributes.put(call.getArgument(0), call.getArgument(1));
	private Controller controller = new Controller();
	private String forwarded;

	@Before
	public void setUp() throws Exception{
		// Tests write to this copy, never to the script under src.
		Files.copy(Paths.get("src/main/webapp/WEB-INF/db/pizza.script"), dbFolder.getRoot().toPath().resolve("pizza.script"));
		when(context.getRealPath("/WEB-INF/db")).thenReturn(dbFolder.getRoot().getPath());
		// Each dispatcher's forward records the path that was passed to getRequestDispatcher,
		// which the lambda captures.
		when(context.getRequestDispatcher(anyString())).thenAnswer(call -> {
			RequestDispatcher dispatcher = mock(RequestDispatcher.class);
			doAnswer(forward -> forwarded = call.getArgument(0)).when(dispatcher).forward(any(), any());
			return dispatcher;
		});
		doAnswer(store).when(session).setAttribute(anyString(), any());
		when(session.getAttribute(anyString())).thenAnswer(call -> attributes.get(call.getArgument(0)));
		ServletConfig config = mock(ServletConfig.class);
		when(config.getServletContext()).thenReturn(context);
		// Init runs after the stubbing, so anything it reads from the context is already stubbed.
		controller.init(config);
	}

	private void post(String... namesAndValues) throws Exception{
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getSession()).thenReturn(session);
		doAnswer(store).when(request).setAttribute(anyString(), any());
		// Arguments come in pairs: ("action", "confirm") stubs getParameter("action") to return
		// "confirm". Parameters that are never stubbed return null, and an odd count throws at i +
		// 1.
		for(int i = 0; i < namesAndValues.length; i += 2)
			when(request.getParameter(namesAndValues[i])).thenReturn(namesAndValues[i + 1]);
		// Cleared first, so an action that forwards nowhere fails the assertion instead of keeping
		// the last path.
		forwarded = null;
		controller.doPost(request, mock(HttpServletResponse.class));
	}

	private void order(String name, String address) throws Exception{
		post("action", "size", "size", "large", "mushrooms", "on", "sausage", "on", "comments", "thin");
		assertEquals("/Delivery.jsp", forwarded);
		post("action", "delivery", "name", name, "address", address);
		assertEquals("/ConfirmOrder.jsp", forwarded);
	}

	private void confirm(String name, String address) throws Exception{
		// Without this, the previous confirm's theOrder would still be in the map.
		attributes.clear();
		order(name, address);
		post("action", "confirm");
		assertEquals("/Confirmation.jsp", forwarded);
	}

	private void assertPizza(Order theOrder){
		assertEquals("large", theOrder.getSize());
		// Beef is never posted, so a null parameter must give false.
		assertTrue(theOrder.isMushrooms() && !theOrder.isBeef() && theOrder.isSausage());
		assertEquals("thin", theOrder.getComments());
	}

	@Test
	public void missingActionShowsOrderForm() throws Exception{
		post();
		assertEquals("/OrderForm.html", forwarded);
	}

	@Test
	public void sizeThenDeliveryBuildsTheOrder() throws Exception{
		order("Ann", "1 Elm St");
		Order theOrder = (Order) attributes.get("theOrder");
		assertPizza(theOrder);
		assertEquals("Ann", theOrder.getName());
		assertEquals("1 Elm St", theOrder.getAddress());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void confirmedOrdersShowInHistoryOfTheirAddress() throws Exception{
		confirm("Ann", "1 Elm St");
		confirm("Bob", "1 Elm St");
		confirm("Cy", "2 Oak Ave");
		post("action", "history", "address", "1 Elm St");
		assertEquals("/OrderHistoryResults.jsp", forwarded);
		List<Order> orders = (List<Order>) attributes.get("orders");
		// Three orders are confirmed, but only Ann's and Bob's share the address, and they come
		// back in the order they were confirmed.
		assertEquals(2, orders.size());
		assertEquals("Ann", orders.get(0).getName());
		assertEquals("Bob", orders.get(1).getName());
		assertEquals("1 Elm St", orders.get(1).getAddress());
		assertPizza(orders.get(1));
		assertTrue(orders.get(0).getOrderId() != orders.get(1).getOrderId());
	}

	@Test
	public void withoutOrderInSessionDeliveryAndConfirmShowSessionError() throws Exception{
		post("action", "delivery", "name", "Ann", "address", "1 Elm St");
		assertEquals("/SessionError.jsp", forwarded);
		post("action", "confirm");
		assertEquals("/SessionError.jsp", forwarded);
	}

	@Test
	public void confirmWithoutTableShowsUnknownProblem() throws Exception{
		// A new, empty folder has no pizza.script, so the database has no tables.
		when(context.getRealPath("/WEB-INF/db")).thenReturn(dbFolder.newFolder().getPath());
		// Placed directly in the map, so the session lookup finds an order without running the
		// size and delivery steps.
		attributes.put("theOrder", new Order());
		post("action", "confirm");
		assertEquals("/UnknownProblem.jsp", forwarded);
	}
}
