%dw 2.0
output application/json
---
{
  idIngredient: payload.id,
  name: payload.name,
  quantity: payload.amount.quantity,
  unit: payload.amount.unit
}
