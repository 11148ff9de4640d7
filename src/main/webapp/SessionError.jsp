<!DOCTYPE html>
<html><head><title>No order found</title></head>
<body>
<h1>No order found</h1>
<p>Your session has no order: it expired, or a step was skipped.</p>
<p><a href="OrderForm.html">Start a new order</a></p>
</body></html>
