<!DOCTYPE html>
<html><head><title>Order placed</title></head>
<body>
<h1>Your order has been placed</h1>
<p>A ${theOrder.size} pizza with ${theOrder.mushrooms ? 'mushrooms ' : ''}${theOrder.beef ? 'beef ' : ''}${theOrder.sausage ? 'sausage' : ''}
for ${theOrder.name}, ${theOrder.address}.</p>
<p><a href="OrderForm.html">Order another pizza</a></p>
</body></html>
