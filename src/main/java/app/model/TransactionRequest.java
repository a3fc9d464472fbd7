package app.model;

import java.util.List;

/**
 * A request to sign transactions: the challenge, the signing header, the policy and the
 * transactions. SignatureBlockAdapter reads and writes it.
 */
public final class TransactionRequest {

    public String myChallenge;
    public SigningRequest myHeader;
    public TargetingRules myPolicy;
    public List<Transaction> myTransaction;
}
