<!DOCTYPE html>
<html><head><title>Problem</title></head>
<body>
<h1>Sorry</h1>
<p>Your order could not be processed.</p>
<p><a href="OrderForm.html">Back to the order form</a></p>
</body></html>
