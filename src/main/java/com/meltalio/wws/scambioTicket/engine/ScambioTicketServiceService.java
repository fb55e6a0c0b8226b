/*
 * JAX-RPC service contract that reports the ScambioTicketService endpoint address and returns a
 * port stub for it, either at the default address or at a URL the caller supplies.
 */
package com.meltalio.wws.scambioTicket.engine;

public interface ScambioTicketServiceService extends javax.xml.rpc.Service {

/**
 * WWS Ticket ATM
 */
    public java.lang.String getScambioTicketServiceAddress();

    public com.meltalio.wws.scambioTicket.engine.ScambioTicketService getScambioTicketService() throws javax.xml.rpc.ServiceException;

    public com.meltalio.wws.scambioTicket.engine.ScambioTicketService getScambioTicketService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
