package app.model;

public class Referral {
}
