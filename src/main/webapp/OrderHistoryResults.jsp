<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Order history</title></head>
<body>
<h1>Orders for ${param.address}</h1>
<table border="1">
<tr><th>Id</th><th>Name</th><th>Size</th><th>Toppings</th><th>Comments</th></tr>
<c:forEach var="o" items="${orders}">
<tr><td>${o.orderId}</td><td>${o.name}</td><td>${o.size}</td><td>${o.mushrooms ? 'mushrooms ' : ''}${o.beef ? 'beef ' : ''}${o.sausage ? 'sausage' : ''}</td><td>${o.comments}</td></tr>
</c:forEach>
</table>
<p><a href="OrderForm.html">Back to the order form</a></p>
</body></html>
