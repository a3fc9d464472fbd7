package app.model;

public class PaymentRequest {
}
