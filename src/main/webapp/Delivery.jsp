<!DOCTYPE html>
<html><head><title>Delivery</title></head>
<body>
<h1>Delivery</h1>
<form action="Controller" method="post">
<input type="hidden" name="action" value="delivery">
<p>Name: <input name="name"></p>
<p>Address: <input name="address"></p>
<input type="submit" value="Next">
</form>
</body></html>
