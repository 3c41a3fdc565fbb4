-- Banco e usuário dos exemplos (rodar como root do MariaDB: mariadb < schema.sql)
CREATE DATABASE IF NOT EXISTS parallax;
CREATE USER IF NOT EXISTS 'parallax'@'127.0.0.1' IDENTIFIED BY 'parallax';
GRANT ALL ON parallax.* TO 'parallax'@'127.0.0.1';

USE parallax;

DROP TABLE IF EXISTS Compra, Produto, Categoria, Usuario;

CREATE TABLE Usuario (
    idzao BIGINT AUTO_INCREMENT PRIMARY KEY,
    taVivo INT,
    nome VARCHAR(100),
    nascimento DATE
);

CREATE TABLE Categoria (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    nome VARCHAR(100)
);

CREATE TABLE Produto (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    nome VARCHAR(100),
    preco DECIMAL(10,2),
    categoria BIGINT
);

CREATE TABLE Compra (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    quantidade BIGINT,
    data DATE,
    produto BIGINT
);

INSERT INTO Categoria (nome) VALUES ('Alimentos'), ('Limpeza'), ('Papelaria');
