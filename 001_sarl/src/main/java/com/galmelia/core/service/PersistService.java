/*
 * Generic persistence contract for one entity type. It fetches by id, checks an entity into a list
 * of message keys, adds or updates it with a Result, and removes it; each call may throw
 * ErrorException.
 */
package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Result;

import java.util.List;

/**
 * Service d'enregistrement d'une entité.
 */
public interface PersistService<T> {

    T get(Long id) throws ErrorException;

    List<MessageKey> verify(T entity) throws ErrorException;

    Result add(T entity) throws ErrorException;

    Result update(T entity) throws ErrorException;

    void remove(T entity) throws ErrorException;
}
