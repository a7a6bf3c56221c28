%dw 2.0
output application/json
---
{
  name: name,
  amount: {
    quantity: quantity,
    unit: unit
  }
}
