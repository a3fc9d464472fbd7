package app.model;

/** The amount a task hands on as the order's field 6 (OrderItem.money). */
public class Money extends Invoice {
}
