<!DOCTYPE html>
<html><head><title>Confirm your order</title></head>
<body>
<h1>Confirm your order</h1>
<p>Size: ${theOrder.size}<br>
Toppings: ${theOrder.mushrooms ? 'mushrooms ' : ''}${theOrder.beef ? 'beef ' : ''}${theOrder.sausage ? 'sausage' : ''}<br>
Comments: ${theOrder.comments}<br>
Name: ${theOrder.name}<br>
Address: ${theOrder.address}</p>
<form action="Controller" method="post">
<input type="hidden" name="action" value="confirm">
<input type="submit" value="Confirm">
</form>
</body></html>
